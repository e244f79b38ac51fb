/*
 * Connects the five view fields of CustomerPriceAdapter.ViewHolder to the widgets of a price row
 * and releases them again. Each required lookup fails with the quoted field name if the id is
 * missing or has another class. unbind drops its target before it nulls the fields, so a second
 * call throws IllegalStateException.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class CustomerPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerPriceAdapter.ViewHolder target;

  public CustomerPriceAdapter$ViewHolder_ViewBinding(CustomerPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_board_fault_type_name, "field 'name'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.i_board_fault_type_complete_order, "field 'complete'", TextView.class);
    // used takes the number id; the field names follow the holder, not the layout ids.
    target.used = Utils.findRequiredViewAsType(source, R.id.i_board_fault_type_number, "field 'used'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.i_board_fault_type_other, "field 'other'", TextView.class);
    target.arr = Utils.findRequiredViewAsType(source, R.id.i_board_fault_type_arr, "field 'arr'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomerPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.complete = null;
    target.used = null;
    target.other = null;
    target.arr = null;
  }
}
