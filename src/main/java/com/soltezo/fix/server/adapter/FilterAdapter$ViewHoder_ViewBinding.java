/*
 * Connects a FilterAdapter.ViewHoder to the views in its row layout. The constructor finds the
 * title text, the nested RecyclerView and the custom grid by id and stores them in the holder's
 * fields, and unbind empties those fields again.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.MyGridViewForFilter;

public class FilterAdapter$ViewHoder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHoder target;

  public FilterAdapter$ViewHoder_ViewBinding(FilterAdapter.ViewHoder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.i_filter_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.i_filter_recycler, "field 'recyclerView'", RecyclerView.class);
    target.gridViewForFilter = Utils.findRequiredViewAsType(source, R.id.i_filter_grid_view, "field 'gridViewForFilter'", MyGridViewForFilter.class);
  }

  @Override
  public void unbind() {
    FilterAdapter.ViewHoder target = this.target;
    // Reading target and then clearing it means unbind works only once; a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.gridViewForFilter = null;
  }
}
