/*
 * Fetches the icon image and name text views from a ShareMenuAdapter.ViewHolder's row into the
 * holder's fields, failing if either is absent, and sets both back to null on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ShareMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareMenuAdapter.ViewHolder target;

  public ShareMenuAdapter$ViewHolder_ViewBinding(ShareMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.i_share_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_share_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareMenuAdapter.ViewHolder target = this.target;
    // Calling unbind again, after target was nulled, throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
