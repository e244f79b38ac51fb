/*
 * Finds the six views of one SelectPersonRightAdapter row by resource id and stores them in the
 * holder: NameImage avatar, state badge, name, order count, score and check box. unbind sets all
 * six back to null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class SelectPersonRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPersonRightAdapter.ViewHolder target;

  public SelectPersonRightAdapter$ViewHolder_ViewBinding(SelectPersonRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as NameImage; if the view with this id has another class, or the id
    // is missing, the call throws, and the quoted field name appears in the error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_img, "field 'imageView'", NameImage.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_state, "field 'state'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_name, "field 'name'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_order, "field 'order'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_score, "field 'score'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectPersonRightAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding clears its fields once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.state = null;
    target.name = null;
    target.order = null;
    target.score = null;
    target.checkBox = null;
  }
}
