/*
 * Wires the six views of a VideoCallProgressAdapter.ViewHolder to the i_order_progress row through
 * ButterKnife. Each view is looked up by id in the row view on construction, and unbind clears the
 * holder's fields.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class VideoCallProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoCallProgressAdapter.ViewHolder target;

  public VideoCallProgressAdapter$ViewHolder_ViewBinding(
      VideoCallProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class makes construction
    // throw.
    target.tv_left_top = Utils.findRequiredViewAsType(source, R.id.i_order_progress_topline, "field 'tv_left_top'", TextView.class);
    target.tv_left_bottom = Utils.findRequiredViewAsType(source, R.id.i_order_progress_bottomline, "field 'tv_left_bottom'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.i_order_progress_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.i_order_progress_time, "field 'tv_time'", TextView.class);
    // The point image is bound as a plain ImageView, and showPosition swaps its picture per row.
    target.img_point = Utils.findRequiredViewAsType(source, R.id.i_order_progress_point_blue, "field 'img_point'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.i_order_progress_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCallProgressAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left_top = null;
    target.tv_left_bottom = null;
    target.tv_state = null;
    target.tv_time = null;
    target.img_point = null;
    target.tv_address = null;
  }
}
