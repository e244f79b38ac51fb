/*
 * Finds the background layout, name text and image of a map user row by id and stores them in
 * MapUserAdapter.ViewHolder; unbind clears all three. Each lookup throws if its id is missing or
 * its view has another type. Unbind throws IllegalStateException once the bindings are already
 * cleared.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class MapUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapUserAdapter.ViewHolder target;

  public MapUserAdapter$ViewHolder_ViewBinding(MapUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_map_user_name, "field 'name'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_map_user_name_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.name = null;
    target.imageView = null;
  }
}
