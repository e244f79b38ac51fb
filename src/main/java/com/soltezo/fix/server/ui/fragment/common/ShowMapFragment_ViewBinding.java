/*
 * Looks up the fragment's map view and location button in the inflated layout and assigns them to
 * its fields. unbind clears both fields.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.soltezo.fix.server.R;

public class ShowMapFragment_ViewBinding implements Unbinder {
  private ShowMapFragment target;

  public ShowMapFragment_ViewBinding(ShowMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.f_sign_mapview, "field 'mMapView'", TextureMapView.class);
    target.locationBtn = Utils.findRequiredViewAsType(source, R.id.f_sign_location_btn, "field 'locationBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ShowMapFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.locationBtn = null;
  }
}
