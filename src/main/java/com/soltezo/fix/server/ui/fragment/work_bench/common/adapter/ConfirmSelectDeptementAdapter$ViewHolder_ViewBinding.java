/*
 * Binds the icon, name text and delete button of a selected-department row holder by id under the
 * source view. On unbind it clears its own reference and nulls all three fields. Unbinding twice
 * throws, because the reference is already null.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class ConfirmSelectDeptementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmSelectDeptementAdapter.ViewHolder target;

  public ConfirmSelectDeptementAdapter$ViewHolder_ViewBinding(
      ConfirmSelectDeptementAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here when the holder is created.
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_img, "field 'nameImage'", NameImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_name, "field 'name'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.i_select_right_del, "field 'del'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmSelectDeptementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameImage = null;
    target.name = null;
    target.del = null;
  }
}
