/*
 * Connects an AddInfoAdapter row holder to its two views. The constructor looks up each view by id
 * inside the row and stores it in the holder's fields, and unbind later drops those references.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AddInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddInfoAdapter.ViewHolder target;

  public AddInfoAdapter$ViewHolder_ViewBinding(AddInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, with a message naming the field, if the id is missing from the row or the view has a
    // different type.
    target.bg = Utils.findRequiredViewAsType(source, R.id.i_add_info_bg, "field 'bg'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_add_info_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddInfoAdapter.ViewHolder target = this.target;
    // A second unbind is rejected, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.textView = null;
  }
}
