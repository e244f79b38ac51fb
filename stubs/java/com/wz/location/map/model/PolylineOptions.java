// Stand-in for the WZ location/map SDK (not served): only the members this app calls.
package com.wz.location.map.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width;
    private int color;

    public PolylineOptions addAll(List<LatLng> latLngs) { points.addAll(latLngs); return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }
}
