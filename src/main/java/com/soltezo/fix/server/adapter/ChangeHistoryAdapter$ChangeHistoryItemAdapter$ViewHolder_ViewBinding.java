/*
 * Binds the title, time and name text views of a nested change-record row to the holder inside
 * ChangeHistoryItemAdapter, and nulls them in unbind. Unbind may run only once; a second call
 * throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ChangeHistoryAdapter$ChangeHistoryItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeHistoryAdapter.ChangeHistoryItemAdapter.ViewHolder target;

  public ChangeHistoryAdapter$ChangeHistoryItemAdapter$ViewHolder_ViewBinding(
      ChangeHistoryAdapter.ChangeHistoryItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The three ii_ ids must all be TextViews in ii_change_history, or the lookups throw when the
    // binding is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.ii_change_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.ii_change_history_time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.ii_change_history_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeHistoryAdapter.ChangeHistoryItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.name = null;
  }
}
