// Stand-in for the WZ location/map SDK (not served): only the members this app calls.
package com.wz.location.map;

public interface Map {
    interface OnMoveListener {
        void onMoveBegin();

        void onMove();

        void onMoveEnd();
    }

    interface OnMapReadyListener {
        void onMapReady();
    }
}
