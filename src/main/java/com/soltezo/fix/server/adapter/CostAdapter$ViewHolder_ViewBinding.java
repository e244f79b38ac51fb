/*
 * Looks up the four views of a cost row by id and stores them on the holder: check box, name text,
 * editable amount widget and read-only amount text. On unbind it clears them again.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AmountView;

public class CostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CostAdapter.ViewHolder target;

  public CostAdapter$ViewHolder_ViewBinding(CostAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type. The layout and the holder's fields must therefore change together.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_cost_cb, "field 'checkBox'", CheckBox.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_cost_text, "field 'textView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.i_cost_amount, "field 'amountView'", AmountView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.i_cost_amount2, "field 'amountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CostAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.textView = null;
    target.amountView = null;
    target.amountTextView = null;
  }
}
