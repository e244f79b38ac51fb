/*
 * Finds the background and name views of a stock list row by id and stores them in
 * StockLeftAdapter.ViewHolder, then clears both in unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class StockLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockLeftAdapter.ViewHolder target;

  public StockLeftAdapter$ViewHolder_ViewBinding(StockLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.i_stock_bg, "field 'bg'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_stock_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    StockLeftAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.name = null;
  }
}
