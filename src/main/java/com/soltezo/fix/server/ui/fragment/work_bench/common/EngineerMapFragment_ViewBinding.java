/*
 * Looks up the map view and the engineer grid in the inflated layout and assigns them to the
 * fragment's fields, then nulls them on unbind.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.MapView;

public class EngineerMapFragment_ViewBinding implements Unbinder {
  private EngineerMapFragment target;

  public EngineerMapFragment_ViewBinding(EngineerMapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or has a different type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.f_sign_mapview, "field 'mMapView'", MapView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.f_map_grid, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    EngineerMapFragment target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.gridView = null;
  }
}
