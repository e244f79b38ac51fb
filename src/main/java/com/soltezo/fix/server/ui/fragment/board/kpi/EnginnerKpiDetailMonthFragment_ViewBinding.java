/*
 * Binds the month fragment's seven RowView fields to views looked up in the source view, and
 * clears them again. The constructor assigns each field from its id. unbind releases the target
 * first and then nulls every field, and it allows only one call per binding object.
 */
package com.soltezo.fix.server.ui.fragment.board.kpi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class EnginnerKpiDetailMonthFragment_ViewBinding implements Unbinder {
    private EnginnerKpiDetailMonthFragment target;

    public EnginnerKpiDetailMonthFragment_ViewBinding(EnginnerKpiDetailMonthFragment target,
                                                      View source) {
        this.target = target;

        // Each lookup fails with an error that names the quoted field if the id is missing or the
        // found view is not a RowView, so the shared layout must define all seven ids.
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
        EnginnerKpiDetailMonthFragment target = this.target;
        // A second unbind finds target already null and throws here, because the line below clears
        // it on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.bonus_order_count = null;
        target.bonus_order_amount_unit = null;
        target.bonus_order_amount = null;
        target.fine_order_count = null;
        target.fine_order_amount_unit = null;
        target.fine_order_amount = null;
        target.all_amount = null;

    }
}
