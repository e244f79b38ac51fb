/*
 * Connects the six views of a StockRightAdapter row, found by id in the row's root view, to its
 * ViewHolder, and releases them on unbind. It uses the same i_stock_right ids as
 * StockMultiAdapter's model row. A missing or wrongly typed view makes the constructor throw, and
 * calling unbind twice throws because the stored target is already null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class StockRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockRightAdapter.ViewHolder target;

  public StockRightAdapter$ViewHolder_ViewBinding(StockRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description strings only name the field in lookup errors.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_stock_right_image, "field 'imageView'", ImageView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.i_stock_right_model, "field 'model'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.i_stock_right_type, "field 'type'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_stock_right_number, "field 'number'", TextView.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.i_stock_right_stock_number, "field 'stockNumber'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.i_stock_right_point, "field 'point'", TextView.class);
  }

  @Override
  public void unbind() {
    StockRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.model = null;
    target.type = null;
    target.number = null;
    target.stockNumber = null;
    target.point = null;
  }
}
