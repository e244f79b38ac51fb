/*
 * Binds the name TextView and delete ImageView of a selected-part row into
 * PartsBottomShopDialogAdapter.MyViewHolder and nulls both on unbind. A second unbind throws
 * because the target is already null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class PartsBottomShopDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PartsBottomShopDialogAdapter.MyViewHolder target;

  public PartsBottomShopDialogAdapter$MyViewHolder_ViewBinding(
      PartsBottomShopDialogAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_person_select_name, "field 'name'", TextView.class);
    // The delete icon is the only ImageView here, and the lookup checks that type.
    target.del = Utils.findRequiredViewAsType(source, R.id.i_person_select_del, "field 'del'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartsBottomShopDialogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.del = null;
  }
}
