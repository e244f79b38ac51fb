// Stand-in for the WZ location/map SDK (not served): only the members this app calls.
package com.wz.location.map.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.wz.location.map.Map;
import com.wz.location.map.model.LatLng;
import com.wz.location.map.model.Marker;
import com.wz.location.map.model.MarkerOptions;
import com.wz.location.map.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** No map tiles and no touch dragging (so move listeners are only kept): a plain view that holds the markers, polylines and camera centre it is given. */
public class WZMap extends FrameLayout {
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<Map.OnMoveListener> moveListeners = new ArrayList<>();
    private LatLng center = new LatLng(0, 0);
    private int zoom;

    public WZMap(Context context) { super(context); }

    public WZMap(Context context, AttributeSet attrs) { super(context, attrs); }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        markers.clear();
        polylines.clear();
    }

    /** The map has nothing to load, so the listener is told it is ready on the next main-loop turn. */
    public void setMapReadyListener(Map.OnMapReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onMapReady);
    }

    public void onAddMoveListener(Map.OnMoveListener listener) { moveListeners.add(listener); }

    public LatLng getCenterLocation() { return center; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Marker addMarker(MarkerOptions options, int width, int height) { return addMarker(options); }

    /** Latitude first, as every caller passes it (through the app's MapView, whose parameter names say otherwise). */
    public void moveMarker(Marker marker, double lat, double lon) {
        if (marker != null) marker.setLatLng(new LatLng(lat, lon));
    }

    public void addPolyline(PolylineOptions options) { polylines.add(options); }

    /** Centres on the mean position of the markers. */
    public void setMarkersAndMove(List<Marker> list) {
        if (list == null || list.isEmpty()) return;
        double lat = 0, lon = 0;
        for (Marker m : list) {
            lat += m.getPosition().lat;
            lon += m.getPosition().lon;
        }
        moveTo(new LatLng(lat / list.size(), lon / list.size()), zoom);
    }

    public void showLocationView(String lon, String lat, int zoom) { moveTo(new LatLng(lat, lon), zoom); }

    /** Latitude first, as every caller passes it. */
    public void moveCamera(double lat, double lon, int zoom, int durationMs) { moveTo(new LatLng(lat, lon), zoom); }

    private void moveTo(LatLng target, int zoom) {
        center = target;
        this.zoom = zoom;
    }
}
