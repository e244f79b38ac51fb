/*
 * Connects a SelectDeviceAdapter.ViewHolder to the views of one item layout and later detaches
 * them. The constructor looks up seven views by id in source and stores them in the holder's
 * fields, and unbind sets those same fields back to null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDeviceAdapter.ViewHolder target;

  public SelectDeviceAdapter$ViewHolder_ViewBinding(SelectDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType fails if the id is missing from source or
    // the view has another class, and the quoted field name is used in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_search_check, "field 'checkBox'", CheckBox.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_my_device_number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_my_device_name, "field 'name'", TextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.i_my_device_sn, "field 'sn'", TextView.class);
    target.prodect = Utils.findRequiredViewAsType(source, R.id.i_my_device_prodect, "field 'prodect'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDeviceAdapter.ViewHolder target = this.target;
    // The first call clears target, so a second call on the same binding throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.number = null;
    target.name = null;
    target.sn = null;
    target.prodect = null;
    target.left = null;
    target.right = null;
  }
}
