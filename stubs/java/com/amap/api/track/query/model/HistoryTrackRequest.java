// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

public class HistoryTrackRequest {
    public final long serviceId, terminalId, startTime, endTime;
    public final int correction, recoup, gap, order, page, pageSize;
    public final String trackId;

    public HistoryTrackRequest(long serviceId, long terminalId, long startTime, long endTime, int correction, int recoup,
                               int gap, int order, int page, int pageSize, String trackId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.correction = correction;
        this.recoup = recoup;
        this.gap = gap;
        this.order = order;
        this.page = page;
        this.pageSize = pageSize;
        this.trackId = trackId;
    }
}
