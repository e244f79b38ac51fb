// Stand-in for the Tallano location SDK toolkit (not served): only the members the partial com/tallano tree calls.
package com.tallano.location.toolkit.model;

/** Longitude first, as the callers construct it. */
public class LatLngPoint {
    public final double longitude;
    public final double latitude;

    public LatLngPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
