/*
 * Wraps one geofence transition for callers: its enter, stay or out type, whether the fence came
 * from the online source, the fence shape, and the fence id and name read from the underlying
 * event record. Events arrive as Base64 strings in a Bundle, are decoded one by one by
 * parseEventList, and each decoded record is mapped into public types by the record constructor.
 * The other constructors build an event locally around an empty fence record, so the id getter and
 * setter have a fence to read and write.
 */
package com.tallano.location;

import android.os.Bundle;

import com.tallano.location.toolkit.model.FenceModel;
import com.tallano.location.toolkit.model.GeoFenceEventInfo;
import com.tallano.location.toolkit.model.GeoFenceEventType;
import com.tallano.location.toolkit.model.GeoFenceTag;
import com.tallano.location.toolkit.model.Geometry;
import com.tallano.location.toolkit.model.LatLngPoint;
import com.tallano.location.toolkit.model.PointGeometry;
import com.tallano.location.toolkit.model.PolygonGeometry;

import java.util.ArrayList;
import java.util.List;

public class WzGeoFenceEvent {
    private String message;
    private WzGeoFenceEventType eventType;
    private boolean onlineGeoFence;
    private WzGeoFence geoFence;
    private GeoFenceEventInfo eventData;

    /**
     * Creates an empty event record with an empty fence so that getFenceId, setFenceId and getName
     * do not dereference null before any data is set.
     */
    public WzGeoFenceEvent() {
        eventData = new GeoFenceEventInfo();
        eventData.fence = new FenceModel();
    }

    public WzGeoFenceEvent(String message, WzGeoFenceEventType eventType) {
        this();
        this.message = message;
        this.eventType = eventType;
    }

    /**
     * A type other than ENTER, STAY or OUT leaves eventType null, and if the fence has no
     * geometries geoFence stays null too.
     */
    public WzGeoFenceEvent(GeoFenceEventInfo event) {
        this.eventData = event;
        GeoFenceEventType type = event.type;
        switch (type) {
            case ENTER:
                this.eventType = WzGeoFenceEventType.ENTER;
                break;
            case STAY:
                this.eventType = WzGeoFenceEventType.STAY;
                break;
            case OUT:
                this.eventType = WzGeoFenceEventType.OUT;
                break;
            default:
                break;
        }

        onlineGeoFence = (event.tag == GeoFenceTag.ONLINE);

        if (event.fence.geometries != null && event.fence.geometries.size() > 0) {
            Geometry geometry = event.fence.geometries.get(0);
            // A positive point radius selects a round fence built from the first geometry, which
            // must then be a point geometry or the cast fails; a radius of zero or less treats the
            // first geometry as a polygon.
            if (event.fence.pointRadius > 0) {
                //圆形
                PointGeometry point = (PointGeometry) geometry;
                geoFence = new WzRoundGeoFence(new WzLatLng(point.getCoordinates()), event.fence.pointRadius);
            } else {
                //多边形
                PolygonGeometry polygon = (PolygonGeometry) geometry;
                List<WzLatLng> latLngList = new ArrayList<>();
                // Null polygon coordinates still produce a polygon fence, with an empty point list
                // rather than no fence.
                if (polygon.getCoordinates() != null) {
                    for (LatLngPoint latLngPoint : polygon.getCoordinates()) {
                        latLngList.add(new WzLatLng(latLngPoint.latitude, latLngPoint.longitude));
                    }
                }
                geoFence = new WzPolygonGeoFence(latLngList);
            }
        }
    }

    /**
     * Returns a list in every case, empty when the key is missing or holds nothing; entries that
     * decode to null are dropped, so three strings with one undecodable entry yield two events.
     */
    static List<WzGeoFenceEvent> parseEventList(Bundle data) {
        ArrayList<String> eventJsonArray = data.getStringArrayList("BUNDLE_GEOFENCE_EVENT_LIST");
        List<WzGeoFenceEvent> eventList = new ArrayList<>();
        if (eventJsonArray != null && eventJsonArray.size() > 0) {
            for (String base64 : eventJsonArray) {
                GeoFenceEventInfo event = GeoFenceEventInfo.fromBase64(base64);
                if (event != null) {
                    eventList.add(new WzGeoFenceEvent(event));
                }
            }
        }
        return eventList;
    }

    public String getFenceId() {
        return eventData.fence.id;
    }

    void setFenceId(String fenceId) {
        eventData.fence.id = fenceId;
    }

    public String getMessage() {
        return message;
    }

    void setMessage(String message) {
        this.message = message;
    }

    public WzGeoFenceEventType getEventType() {
        return eventType;
    }

    void setEventType(WzGeoFenceEventType eventType) {
        this.eventType = eventType;
    }

    public boolean isOnlineGeoFence() {
        return onlineGeoFence;
    }

    public void setOnlineGeoFence(boolean onlineGeoFence) {
        this.onlineGeoFence = onlineGeoFence;
    }

    public WzGeoFence getGeoFence() {
        return geoFence;
    }

    public String getName() {
        return eventData.fence.name;
    }
}
