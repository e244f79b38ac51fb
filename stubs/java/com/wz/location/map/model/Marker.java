// Stand-in for the WZ location/map SDK (not served): only the members this app calls.
package com.wz.location.map.model;

public class Marker {
    private final MarkerOptions options;
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() { return position; }

    public void setLatLng(LatLng position) { this.position = position; }
}
