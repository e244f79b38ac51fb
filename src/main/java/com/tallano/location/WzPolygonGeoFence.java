/*
 * Polygon geofence that keeps its vertices as a single PolygonGeometry inside the shared
 * FenceModel. Points go in through the list constructor or setLatLngList and are converted with
 * toGcj02 on the way in. getLatLngList reads them back, and getBundle serializes the whole model
 * for the service.
 */
package com.tallano.location;

import android.os.Bundle;

import com.tallano.location.toolkit.model.Geometry;
import com.tallano.location.toolkit.model.FenceModel;
import com.tallano.location.toolkit.model.PolygonGeometry;
import com.tallano.location.toolkit.model.LatLngPoint;
import com.tallano.location.toolkit.utils.SerializationUtil;

import java.util.ArrayList;
import java.util.List;

public class WzPolygonGeoFence extends WzGeoFence {

    public WzPolygonGeoFence(FenceModel geoFence) {
        this.geoFence = geoFence;
    }

    public WzPolygonGeoFence() {

    }

    /**
     * Delegates to the empty constructor first, so geoFence must already exist when
     * putIntoGeometry writes into it.
     */
    public WzPolygonGeoFence(List<WzLatLng> points) {
        this();
        this.putIntoGeometry(points);
    }


    /**
     * Replaces any existing geometries with exactly one polygon; an empty list yields a polygon
     * with no coordinates.
     */
    private void putIntoGeometry(List<WzLatLng> points) {
        this.geoFence.geometries = new ArrayList<>();
        List<LatLngPoint> latLngPoints = new ArrayList<>();
        for (WzLatLng wzLatLng : points) {
            // Each point is stored as the result of toGcj02, not as the WzLatLng that was passed
            // in.
            latLngPoints.add(wzLatLng.toGcj02());
        }
        Geometry<List<LatLngPoint>> geometryPolygon = new PolygonGeometry();
        geometryPolygon.setCoordinates(latLngPoints);
        this.geoFence.geometries.add(geometryPolygon);
    }

    /**
     * Only the first geometry is read, and null comes back when there is none or it is not a
     * polygon. The stored values are copied into new WzLatLng objects as they are, with no
     * conversion back.
     */
    public List<WzLatLng> getLatLngList() {
        if (this.geoFence.geometries != null && this.geoFence.geometries.size() > 0) {
            Geometry geometry = this.geoFence.geometries.get(0);
            if (geometry instanceof PolygonGeometry) {
                PolygonGeometry polygonGeometry = (PolygonGeometry) geometry;
                List<LatLngPoint> latLngs = polygonGeometry.getCoordinates();
                List<WzLatLng> wzLatLngs = new ArrayList<>();
                for (LatLngPoint latLng : latLngs) {
                    wzLatLngs.add(new WzLatLng(latLng.latitude, latLng.longitude));
                }
                return wzLatLngs;
            }
            return null;
        } else {
            return null;
        }
    }

    public void setLatLngList(List<WzLatLng> points) {
        this.putIntoGeometry(points);
    }

    /**
     * The byte array goes under "BUNDLE_ADDFENCE", the key ServiceDefault reads when it handles
     * message 14.
     */
    Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putByteArray("BUNDLE_ADDFENCE", SerializationUtil.toSerializable(this.geoFence));
        return bundle;
    }

}
