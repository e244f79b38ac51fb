/*
 * Wires the ten views of a part row into the fields of StockChargeOffAdapter.ViewHolder by id, and
 * undoes that in unbind. The constructor fills the fields one after another, so a layout missing
 * any of these ids fails here, at bind time, rather than leaving a null field for showPosition to
 * hit later. unbind drops the target first and then nulls every field, and refuses to run a second
 * time.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.NumberView;

public class StockChargeOffAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockChargeOffAdapter.ViewHolder target;

  public StockChargeOffAdapter$ViewHolder_ViewBinding(StockChargeOffAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the named class at that id; the quoted field name is only
    // used in the error message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_cb, "field 'checkBox'", CheckBox.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_image, "field 'imageView'", ImageView.class);
    target.partsName = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_parts_name, "field 'partsName'", TextView.class);
    target.cPartsName = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_c_parts_name, "field 'cPartsName'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_model, "field 'model'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_type, "field 'type'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_number, "field 'number'", TextView.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_stock_number, "field 'stockNumber'", TextView.class);
    target.backType = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_back_type, "field 'backType'", TextView.class);
    // The amount control is cast to the custom NumberView, so the layout must use that class at
    // this id.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_amount, "field 'amountView'", NumberView.class);
  }

  @Override
  public void unbind() {
    StockChargeOffAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target is cleared before the fields so this binding stops
    // holding the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.checkBox = null;
    target.imageView = null;
    target.partsName = null;
    target.cPartsName = null;
    target.model = null;
    target.type = null;
    target.number = null;
    target.stockNumber = null;
    target.backType = null;
    target.amountView = null;
  }
}
