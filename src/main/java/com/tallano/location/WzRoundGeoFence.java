/*
 * Circular geofence stored in the shared FenceModel as one PointGeometry center plus pointRadius.
 * The setters and the two-argument constructor write into that model, and the getters read it
 * back. getBundle serializes the whole model for the service.
 */
package com.tallano.location;

import android.os.Bundle;

import com.tallano.location.toolkit.model.Geometry;
import com.tallano.location.toolkit.model.PointGeometry;
import com.tallano.location.toolkit.model.FenceModel;
import com.tallano.location.toolkit.model.LatLngPoint;
import com.tallano.location.toolkit.utils.SerializationUtil;

import java.util.ArrayList;

public class WzRoundGeoFence extends WzGeoFence {
    public WzRoundGeoFence() {

    }

    /**
     * The center is written before the radius, and both go into the same geoFence object.
     */
    public WzRoundGeoFence(WzLatLng wzLatLng, int radius) {
        this.putIntoGeometry(wzLatLng);
        this.geoFence.pointRadius = radius;
    }

    /**
     * Replaces all geometries with a single point, so an older center, or a polygon, is discarded.
     */
    private void putIntoGeometry(WzLatLng center) {
        this.geoFence.geometries = new ArrayList<>();
        Geometry<LatLngPoint> geometryPoint = new PointGeometry();
        // The center is stored as the result of toGcj02, so getCenter returns those converted
        // values.
        geometryPoint.setCoordinates(center.toGcj02());
        this.geoFence.geometries.add(geometryPoint);
    }

    public WzRoundGeoFence(FenceModel geoFence) {
        this.geoFence = geoFence;
    }

    public WzLatLng getCenter() {
        // Null is returned when there is no geometry, when the first one is not a point, or when
        // it has no coordinates.
        if (this.geoFence.geometries != null && this.geoFence.geometries.size() > 0) {
            Geometry geometry = this.geoFence.geometries.get(0);
            if (geometry instanceof PointGeometry) {
                PointGeometry pointGeometry = (PointGeometry) geometry;
                LatLngPoint latLng = pointGeometry.getCoordinates();
                if (latLng != null) {
                    return new WzLatLng(latLng.latitude, latLng.longitude);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public int getRadius() {
        return this.geoFence.pointRadius;
    }

    /**
     * Only the geometry list is replaced; pointRadius keeps its current value.
     */
    public void setCenter(WzLatLng wzLatLng) {
        this.putIntoGeometry(wzLatLng);
    }

    public void setRadius(int radius) {
        this.geoFence.pointRadius = radius;
    }

    /**
     * Uses the same "BUNDLE_ADDFENCE" key as the polygon fence, so message 14 in ServiceDefault
     * accepts either shape.
     */
    Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putByteArray("BUNDLE_ADDFENCE", SerializationUtil.toSerializable(this.geoFence));
        return bundle;
    }
}
