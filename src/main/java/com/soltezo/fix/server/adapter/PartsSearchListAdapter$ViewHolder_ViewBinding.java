/*
 * Wires the four views of a parts search history row into the fields of the holder it is given,
 * looking each one up by id under the row's root view. unbind later nulls those fields. The holder
 * reference is cleared first, so a second unbind throws IllegalStateException instead of running
 * again.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class PartsSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsSearchListAdapter.ViewHolder target;

  public PartsSearchListAdapter$ViewHolder_ViewBinding(PartsSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing under source or the view has another type, so the row layout must contain all four
    // ids.
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_cus_history_list_tv, "field 'textView'", TextView.class);
    target.img_del = Utils.findRequiredViewAsType(source, R.id.i_cus_history_list_img_del, "field 'img_del'", ImageView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.i_cus_history_list_tv_line, "field 'tv_line'", TextView.class);
    target.tv_line_max = Utils.findRequiredViewAsType(source, R.id.i_cus_history_list_tv_line_max, "field 'tv_line_max'", TextView.class);
  }

  @Override
  public void unbind() {
    PartsSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.img_del = null;
    target.tv_line = null;
    target.tv_line_max = null;
  }
}
