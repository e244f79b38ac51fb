/*
 * Links each view field of a StockShopAdapter row holder to its widget in the row layout, and
 * later clears those links. The constructor resolves all nine views from the given root view at
 * once. unbind then sets them back to null. The two are meant to run once each, in that order.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.NumberView;

/**
 * One instance serves one holder, and keeping that holder in target lets unbind reach the same
 * fields the constructor filled.
 */
public class StockShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockShopAdapter.ViewHolder target;

  public StockShopAdapter$ViewHolder_ViewBinding(StockShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another class, so a layout mismatch shows up at bind time rather than on first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_image, "field 'imageView'", ImageView.class);
    target.partsName = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_parts_name, "field 'partsName'", TextView.class);
    target.cPartsName = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_c_parts_name, "field 'cPartsName'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_model, "field 'model'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_type, "field 'type'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_number, "field 'number'", TextView.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_stock_number, "field 'stockNumber'", TextView.class);
    target.backType = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_back_type, "field 'backType'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.i_stock_shop_amount, "field 'amountView'", NumberView.class);
  }

  @Override
  public void unbind() {
    StockShopAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
