/*
 * Fills WEIXINFragment's three view fields from its layout and fails if an id is missing or has
 * the wrong type. unbind clears the fields again, and a second unbind throws because target is
 * already null.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class WEIXINFragment_ViewBinding implements Unbinder {
  private WEIXINFragment target;

  public WEIXINFragment_ViewBinding(WEIXINFragment target, View source) {
    this.target = target;

    // No click listeners are registered here; WEIXINFragment.init sets the click listener for
    // unbundling.
    target.unbundling = Utils.findRequiredViewAsType(source, R.id.f_weixin_unbundling, "field 'unbundling'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.f_weixin_name, "field 'name'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.f_weixin_img, "field 'userImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WEIXINFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unbundling = null;
    target.name = null;
    target.userImg = null;
  }
}
