/*
 * Looks up the name text, the right-hand text and the image view in a
 * ShareInfoAdapter.ViewHolder's row, each required to exist, and nulls all three on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ShareInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareInfoAdapter.ViewHolder target;

  public ShareInfoAdapter$ViewHolder_ViewBinding(ShareInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.v_share_info_name, "field 'name'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.v_share_info_right, "field 'right'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.v_share_info_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareInfoAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target, so the field resets below run
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.right = null;
    target.image = null;
  }
}
