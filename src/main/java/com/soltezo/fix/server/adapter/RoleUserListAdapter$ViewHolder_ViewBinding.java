/*
 * ButterKnife binding for a RoleUserListAdapter row holder. The constructor looks up five views by
 * id, including a NameImage, and writes them into the holder's fields. unbind nulls them and
 * clears its own reference, which makes it usable only once.
 */
package com.soltezo.fix.server.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class RoleUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoleUserListAdapter.ViewHolder target;

  @UiThread
  public RoleUserListAdapter$ViewHolder_ViewBinding(RoleUserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the row layout or the view's class
    // differs from the one given, so the layout and the field types must match.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.i_role_user_role_ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.i_role_user_role_name, "field 'tv_role_name'", TextView.class);
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_role_user_role_img_name, "field 'nameImage'", NameImage.class);
    target.tv_name_role = Utils.findRequiredViewAsType(source, R.id.i_role_user_role_name_role, "field 'tv_name_role'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.i_role_user_role_bottom, "field 'tv_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleUserListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.tv_role_name = null;
    target.nameImage = null;
    target.tv_name_role = null;
    target.tv_bottom = null;
  }
}
