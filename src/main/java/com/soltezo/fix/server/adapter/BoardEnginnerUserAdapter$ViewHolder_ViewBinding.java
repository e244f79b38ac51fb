/*
 * Looks up the ly and textView views of BoardEnginnerUserAdapter.ViewHolder by id inside a row
 * view, and sets them back to null on unbind. Each instance can be unbound only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class BoardEnginnerUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoardEnginnerUserAdapter.ViewHolder target;

  public BoardEnginnerUserAdapter$ViewHolder_ViewBinding(
      BoardEnginnerUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row has no view of this type under this id.
    target.ly = Utils.findRequiredViewAsType(source, R.id.tv_table_content_ly, "field 'ly'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_table_content_item_left, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BoardEnginnerUserAdapter.ViewHolder target = this.target;
    // A repeat unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly = null;
    target.textView = null;
  }
}
