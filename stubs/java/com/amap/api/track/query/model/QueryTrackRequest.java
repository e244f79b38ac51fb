// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

public class QueryTrackRequest {
    public final long serviceId, terminalId, trackId, startTime, endTime;
    public final int[] options;

    /** The nine trailing ints (denoise, bind-road, thin, map-match, threshold, mode, recoup, gap, page...) are kept in order. */
    public QueryTrackRequest(long serviceId, long terminalId, long trackId, long startTime, long endTime, int a, int b,
                             int c, int d, int e, int f, int g, int h, int i) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.trackId = trackId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.options = new int[]{a, b, c, d, e, f, g, h, i};
    }
}
