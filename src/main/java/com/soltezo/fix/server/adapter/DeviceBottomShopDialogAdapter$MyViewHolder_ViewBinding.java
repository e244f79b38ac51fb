/*
 * Looks up the name TextView and the delete ImageView of a MyViewHolder row when constructed.
 * unbind nulls both fields, and a second unbind throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class DeviceBottomShopDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeviceBottomShopDialogAdapter.MyViewHolder target;

  public DeviceBottomShopDialogAdapter$MyViewHolder_ViewBinding(DeviceBottomShopDialogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout with these view types, or the lookup throws before the
    // holder can be used.
    target.name = Utils.findRequiredViewAsType(source, R.id.i_person_select_name, "field 'name'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.i_person_select_del, "field 'del'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceBottomShopDialogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected and rejected.
    this.target = null;

    target.name = null;
    target.del = null;
  }
}
