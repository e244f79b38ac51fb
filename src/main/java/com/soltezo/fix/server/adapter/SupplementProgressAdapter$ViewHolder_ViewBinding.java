/*
 * Connects the six view fields of a SupplementProgressAdapter row holder to the widgets of the
 * progress row layout, and releases them later. The constructor looks up every view by id from the
 * given root. unbind nulls the fields and the held target, and it may run only once after
 * construction.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SupplementProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupplementProgressAdapter.ViewHolder target;

  public SupplementProgressAdapter$ViewHolder_ViewBinding(SupplementProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.tv_left_top = Utils.findRequiredViewAsType(source, R.id.i_order_progress_topline, "field 'tv_left_top'", TextView.class);
    target.tv_left_bottom = Utils.findRequiredViewAsType(source, R.id.i_order_progress_bottomline, "field 'tv_left_bottom'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.i_order_progress_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.i_order_progress_time, "field 'tv_time'", TextView.class);
    target.img_point = Utils.findRequiredViewAsType(source, R.id.i_order_progress_point_blue, "field 'img_point'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.i_order_progress_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplementProgressAdapter.ViewHolder target = this.target;
    // A second call throws, since the first one clears target.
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
