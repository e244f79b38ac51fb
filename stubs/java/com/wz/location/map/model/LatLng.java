// Stand-in for the WZ location/map SDK (not served): only the members this app calls.
package com.wz.location.map.model;

public class LatLng {
    public final double lat;
    public final double lon;

    public LatLng(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public LatLng(String lat, String lon) {
        this(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    @Override
    public String toString() { return "LatLng{" + lat + ", " + lon + "}"; }
}
