// Stand-in for the WZ location/map SDK (not served): only the members this app calls.
package com.wz.location.map.model;

import android.graphics.Bitmap;

public class MarkerOptions {
    private String title;
    private LatLng position;
    private Bitmap icon;

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(Bitmap icon) { this.icon = icon; return this; }

    public LatLng getPosition() { return position; }
}
