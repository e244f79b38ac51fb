/*
 * Finds the seven views of one order-progress row by id and assigns them to
 * OrderProgressAdapter.ViewHolder: the top and bottom line views, the state and time texts, the
 * point image and two address texts. unbind nulls all seven; calling it a second time throws
 * because the target reference is already cleared.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class OrderProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderProgressAdapter.ViewHolder target;

  public OrderProgressAdapter$ViewHolder_ViewBinding(OrderProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_left_top = Utils.findRequiredViewAsType(source, R.id.i_order_progress_topline, "field 'tv_left_top'", TextView.class);
    target.tv_left_bottom = Utils.findRequiredViewAsType(source, R.id.i_order_progress_bottomline, "field 'tv_left_bottom'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.i_order_progress_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.i_order_progress_time, "field 'tv_time'", TextView.class);
    // The point is the only ImageView in this row; a view of another type under this id makes the
    // lookup fail.
    target.img_point = Utils.findRequiredViewAsType(source, R.id.i_order_progress_point_blue, "field 'img_point'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.i_order_progress_address, "field 'tv_address'", TextView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.i_order_progress_address2, "field 'tv_address2'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProgressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first lets the check above catch a repeated unbind call.
    this.target = null;

    target.tv_left_top = null;
    target.tv_left_bottom = null;
    target.tv_state = null;
    target.tv_time = null;
    target.img_point = null;
    target.tv_address = null;
    target.tv_address2 = null;
  }
}
