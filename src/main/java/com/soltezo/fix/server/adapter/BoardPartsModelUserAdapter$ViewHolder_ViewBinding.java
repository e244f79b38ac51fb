/*
 * Wires the two views of a BoardPartsModelUserAdapter row holder to its fields through
 * ButterKnife, and clears them again in unbind, which may run only once per binding.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class BoardPartsModelUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoardPartsModelUserAdapter.ViewHolder target;

  public BoardPartsModelUserAdapter$ViewHolder_ViewBinding(
      BoardPartsModelUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the binding is built if either id is missing from the row
    // view or has another type, so a layout change must keep both ids and their view types.
    target.ly = Utils.findRequiredViewAsType(source, R.id.tv_table_content_ly, "field 'ly'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_table_content_item_left, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BoardPartsModelUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly = null;
    target.textView = null;
  }
}
