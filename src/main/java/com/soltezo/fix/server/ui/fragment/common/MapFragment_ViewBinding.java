/*
 * Binds the fragment's map view, grid and toggle button from the inflated layout by id, failing
 * with an error if any is missing. Calling unbind clears these fields, and a second unbind throws.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.MyGridView;
import com.soltezo.fix.server.ui.view_2176.MapView;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.f_sign_mapview, "field 'mMapView'", MapView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.f_map_grid, "field 'myGridView'", MyGridView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.f_map_btn, "field 'btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // Clearing target first makes any later unbind call fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.myGridView = null;
    target.btn = null;
  }
}
