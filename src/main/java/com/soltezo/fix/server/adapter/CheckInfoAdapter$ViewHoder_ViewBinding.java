/*
 * Binds the single name text view of a CheckInfoAdapter row and releases it in unbind; calling
 * unbind twice throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class CheckInfoAdapter$ViewHoder_ViewBinding implements Unbinder {
  private CheckInfoAdapter.ViewHoder target;

  public CheckInfoAdapter$ViewHoder_ViewBinding(CheckInfoAdapter.ViewHoder target, View source) {
    this.target = target;

    // Throws at bind time if polling_name is missing or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.polling_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInfoAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
