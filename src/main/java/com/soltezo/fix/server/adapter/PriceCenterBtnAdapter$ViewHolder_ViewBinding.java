/*
 * Finds the single text view of a price-center button row by id, stores it in the holder and
 * clears it again on unbind, and a second unbind throws IllegalStateException. If the row layout
 * lacks the id, the lookup fails with an exception naming textView.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class PriceCenterBtnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceCenterBtnAdapter.ViewHolder target;

  public PriceCenterBtnAdapter$ViewHolder_ViewBinding(PriceCenterBtnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_price_center_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceCenterBtnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
