/*
 * ButterKnife binding for a RoleAllAdapter row holder. The constructor finds the row's four views
 * by id and stores them in the holder's fields. unbind nulls those fields and drops the holder
 * reference, so it may run only once per binding.
 */
package com.soltezo.fix.server.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class RoleAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoleAllAdapter.ViewHolder target;

  @UiThread
  public RoleAllAdapter$ViewHolder_ViewBinding(RoleAllAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, so the layout and the holder's field types must agree.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.i_role_all_role_ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.i_role_all_role_name, "field 'tv_role_name'", TextView.class);
    target.img_next = Utils.findRequiredViewAsType(source, R.id.i_role_all_role_img_next, "field 'img_next'", ImageView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.i_role_all_role_bottom, "field 'tv_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleAllAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.tv_role_name = null;
    target.img_next = null;
    target.tv_bottom = null;
  }
}
