// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track;

public class TrackParam {
    private final long serviceId, terminalId;

    public TrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }
}
