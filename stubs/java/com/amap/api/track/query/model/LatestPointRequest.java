// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

public class LatestPointRequest {
    public final long serviceId, terminalId;

    public LatestPointRequest(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }
}
