/*
 * Binds the four views of a staff row to the fields of StaffAllManagerAdapter.ViewHoder when
 * constructed, and clears them again in unbind. The target reference held here is what lets unbind
 * tell whether it has already run.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class StaffAllManagerAdapter$ViewHoder_ViewBinding implements Unbinder {
  private StaffAllManagerAdapter.ViewHoder target;

  public StaffAllManagerAdapter$ViewHoder_ViewBinding(StaffAllManagerAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Each lookup by id must find a view of the given class; the quoted field name only appears in
    // the error raised when it does not.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_staff_all_check, "field 'checkBox'", CheckBox.class);
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_staff_all_name_image, "field 'nameImage'", NameImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_staff_all_name, "field 'name'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.i_staff_all_dept, "field 'dept'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffAllManagerAdapter.ViewHoder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.nameImage = null;
    target.name = null;
    target.dept = null;
  }
}
