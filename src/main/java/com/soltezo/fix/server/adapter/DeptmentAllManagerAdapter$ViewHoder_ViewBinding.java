/*
 * Attaches a DeptmentAllManagerAdapter.ViewHoder's checkbox, name, share icon and arrow to its row
 * by id. unbind() nulls all four. A lookup fails with an error naming the quoted field if the row
 * has no view with that id or the view has another type. A second call to unbind() throws, because
 * target is already null after the first.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class DeptmentAllManagerAdapter$ViewHoder_ViewBinding implements Unbinder {
  private DeptmentAllManagerAdapter.ViewHoder target;

  public DeptmentAllManagerAdapter$ViewHoder_ViewBinding(
      DeptmentAllManagerAdapter.ViewHoder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_dept_all_check, "field 'checkBox'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_dept_all_name, "field 'name'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.i_dept_all_share, "field 'share'", ImageView.class);
    target.arr = Utils.findRequiredViewAsType(source, R.id.i_dept_all_arr, "field 'arr'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeptmentAllManagerAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.name = null;
    target.share = null;
    target.arr = null;
  }
}
