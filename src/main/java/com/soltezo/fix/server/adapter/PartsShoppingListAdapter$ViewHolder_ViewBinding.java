/*
 * Wires the name, unit price editor and quantity views of a parts shopping row into the holder by
 * id, and nulls them again in unbind. The holder reference is cleared first, so a second unbind
 * throws IllegalStateException.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AmountView;
import com.soltezo.fix.server.ui.view.MoneyEditView;

public class PartsShoppingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsShoppingListAdapter.ViewHolder target;

  public PartsShoppingListAdapter$ViewHolder_ViewBinding(PartsShoppingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.i_part_shopping_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.i_part_shopping_money, "field 'tv_money'", MoneyEditView.class);
    // The view under this id must be an AmountView, just as the price view must be a
    // MoneyEditView. Otherwise the lookup throws an exception naming the field.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.i_part_shopping_amoount, "field 'tv_amount'", AmountView.class);
  }

  @Override
  public void unbind() {
    PartsShoppingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
    target.tv_amount = null;
  }
}
