/*
 * Connects the TextView with id i_choice to the holder's textView field and clears it again on
 * unbind.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectDialog$Adapter$ViewHoder_ViewBinding implements Unbinder {
  private SelectDialog.Adapter.ViewHoder target;

  public SelectDialog$Adapter$ViewHoder_ViewBinding(SelectDialog.Adapter.ViewHoder target,
      View source) {
    this.target = target;

    // The lookup fails if the view is missing or has another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_choice, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDialog.Adapter.ViewHoder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
