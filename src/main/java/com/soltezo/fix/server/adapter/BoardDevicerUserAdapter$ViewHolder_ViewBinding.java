/*
 * Binds the row layout and the single name TextView of a BoardDevicerUserAdapter holder by id,
 * throwing through Butter Knife when either is missing or has the wrong type. On unbind it clears
 * the target and then nulls both fields, so a second unbind throws IllegalStateException.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class BoardDevicerUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoardDevicerUserAdapter.ViewHolder target;

  public BoardDevicerUserAdapter$ViewHolder_ViewBinding(BoardDevicerUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ly = Utils.findRequiredViewAsType(source, R.id.tv_table_content_ly, "field 'ly'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_table_content_item_left, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BoardDevicerUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly = null;
    target.textView = null;
  }
}
