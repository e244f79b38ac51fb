package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

public class LatLng implements Serializable {
    private String lon;
    private String lat;

    public LatLng(double lon, double lat) {
        // Longitude first, as TrackUtils builds it.
        this.lon = String.valueOf(lon);
        this.lat = String.valueOf(lat);
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
