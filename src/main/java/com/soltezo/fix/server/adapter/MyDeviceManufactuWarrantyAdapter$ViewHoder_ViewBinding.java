/*
 * Attaches the name and phone RowViews and the bottom button of a
 * MyDeviceManufactuWarrantyAdapter.ViewHoder to views in its item layout, and clears them on
 * unbind, which may run only once. The button field is looked up under the id buttom, and any
 * missing or wrongly typed view throws an exception at construction.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class MyDeviceManufactuWarrantyAdapter$ViewHoder_ViewBinding implements Unbinder {
  private MyDeviceManufactuWarrantyAdapter.ViewHoder target;

  public MyDeviceManufactuWarrantyAdapter$ViewHoder_ViewBinding(
      MyDeviceManufactuWarrantyAdapter.ViewHoder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RowView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RowView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'bottomButton'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDeviceManufactuWarrantyAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.bottomButton = null;
  }
}
