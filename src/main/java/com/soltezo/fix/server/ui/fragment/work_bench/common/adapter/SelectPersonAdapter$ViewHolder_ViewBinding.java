/*
 * Wires a SelectPersonAdapter.ViewHolder to its row view. The constructor finds the check box,
 * name image, name text and arrow by id and stores them in the holder's fields, which the holder's
 * showPosition needs before it runs. unbind clears the fields again.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class SelectPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPersonAdapter.ViewHolder target;

  public SelectPersonAdapter$ViewHolder_ViewBinding(SelectPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_check, "field 'checkBox'", CheckBox.class);
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_img, "field 'nameImage'", NameImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_name, "field 'name'", TextView.class);
    target.arr = Utils.findRequiredViewAsType(source, R.id.i_select_right_arr, "field 'arr'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPersonAdapter.ViewHolder target = this.target;
    // A second unbind ends here, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.nameImage = null;
    target.name = null;
    target.arr = null;
  }
}
