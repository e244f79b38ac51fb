/*
 * Binds an OrderItem's four section views (time, title, content and bottom) from a source view and
 * later clears them. The constructor looks up each view by id with a required, type-checked lookup
 * and stores it in the target's fields. unbind sets those fields and the stored target back to
 * null.
 */
package com.soltezo.fix.server.ui.view.view_2167;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class OrderItem_ViewBinding implements Unbinder {
  private OrderItem target;

  public OrderItem_ViewBinding(OrderItem target, View source) {
    this.target = target;

    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.i_order_2167_time_layout, "field 'timeLayout'", TimeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.i_order_2167_title_layout, "field 'titleLayout'", TitleLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.i_order_2167_content_layout, "field 'contentLayout'", ContentLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.i_order_2167_bottom_layout, "field 'bottomLayout'", BottomLayout.class);
  }

  @Override
  public void unbind() {
    OrderItem target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the object is marked as unbound even while the
    // fields are being reset.
    this.target = null;

    target.timeLayout = null;
    target.titleLayout = null;
    target.contentLayout = null;
    target.bottomLayout = null;
  }
}
