/*
 * Attaches the group title and nested RecyclerView of a ChangeHistoryAdapter row to its holder,
 * and clears them in unbind, which throws when the bindings are already cleared.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ChangeHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeHistoryAdapter.ViewHolder target;

  public ChangeHistoryAdapter$ViewHolder_ViewBinding(ChangeHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.i_change_title, "field 'title'", TextView.class);
    // The nested list must be a RecyclerView with id i_change_list, because showPosition sets its
    // layout manager and adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.i_change_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
  }
}
