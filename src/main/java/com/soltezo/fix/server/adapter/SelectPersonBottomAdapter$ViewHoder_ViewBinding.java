/*
 * Finds the name label and delete icon of one SelectPersonBottomAdapter row by resource id and
 * stores them in the holder. unbind sets both back to null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectPersonBottomAdapter$ViewHoder_ViewBinding implements Unbinder {
  private SelectPersonBottomAdapter.ViewHoder target;

  public SelectPersonBottomAdapter$ViewHoder_ViewBinding(SelectPersonBottomAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted field name appears in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.i_person_select_name, "field 'name'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.i_person_select_del, "field 'del'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPersonBottomAdapter.ViewHoder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.del = null;
  }
}
