/*
 * Connects the six views of a model row, found by id in the row's root view, to a
 * StockMultiAdapter.ModelHolder, and releases them on unbind. A lookup throws if a view is missing
 * or has another type, so the layout inflated for model rows must contain every one of these ids.
 * unbind works only once; a second call throws because the target is already cleared.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class StockMultiAdapter$ModelHolder_ViewBinding implements Unbinder {
  private StockMultiAdapter.ModelHolder target;

  public StockMultiAdapter$ModelHolder_ViewBinding(StockMultiAdapter.ModelHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_stock_right_image, "field 'imageView'", ImageView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.i_stock_right_model, "field 'model'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.i_stock_right_type, "field 'type'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_stock_right_number, "field 'number'", TextView.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.i_stock_right_stock_number, "field 'stockNumber'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.i_stock_right_point, "field 'point'", TextView.class);
  }

  @Override
  public void unbind() {
    StockMultiAdapter.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields marks this binding as used up.
    this.target = null;

    target.imageView = null;
    target.model = null;
    target.type = null;
    target.number = null;
    target.stockNumber = null;
    target.point = null;
  }
}
