/*
 * Maps each GeoFenceEventType ordinal to a small case number: ENTER to 1, STAY to 2, OUT to 3.
 * Every other slot stays 0, and a constant missing at runtime leaves its slot 0.
 */
package com.tallano.location;

import com.tallano.location.toolkit.model.GeoFenceEventType;

class GeoFenceEventMapper {

    /**
     * The array is sized from values(), so it has one slot per constant even when more exist than
     * the three filled below.
     */
    static final int[] GEO_FENCE_EVENT_MAPPER = new int[GeoFenceEventType.values().length];

    static {
        // Each assignment has its own try so that a NoSuchFieldError for one constant still lets
        // the others be filled and class initialization finish.
        try {
            GEO_FENCE_EVENT_MAPPER[GeoFenceEventType.ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GEO_FENCE_EVENT_MAPPER[GeoFenceEventType.STAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GEO_FENCE_EVENT_MAPPER[GeoFenceEventType.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
